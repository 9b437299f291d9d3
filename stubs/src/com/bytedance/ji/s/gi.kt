// Stands in for the crash-monitor SDK's crash type; ExceptionMonitor picks handlers by ordinal
// (1 JAVA, 3 ANR, 7 CUSTOM_JAVA).
package com.bytedance.ji.s

enum class gi { LAUNCH, JAVA, NATIVE, ANR, BLOCK, ENSURE, DART, CUSTOM_JAVA }

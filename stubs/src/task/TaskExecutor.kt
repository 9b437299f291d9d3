// Stands in for the crash-monitor SDK's task executor that a crash handler attaches to.
package task

class TaskExecutor

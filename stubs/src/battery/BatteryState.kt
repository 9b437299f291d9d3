// Stands in for the crash-monitor SDK's battery state holder that ExceptionMonitor hands its
// crash handlers.
package battery

class BatteryState

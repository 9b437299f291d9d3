// Stands in for the SDK task whose running flag DispatchTask's default kind clears.
package runner

class TaskFlag {
    var running = true
}

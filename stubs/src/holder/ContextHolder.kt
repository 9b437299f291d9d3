// Stands in for Google Play services' connection handler as DispatchTask's two-argument form takes it.
package holder

class ContextHolder

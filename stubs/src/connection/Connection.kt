// Stands in for Google Play services' API connection internals that DispatchTask's kinds 4-7 run:
// a client's connection callbacks, its failure handler and the component a handler belongs to.
package connection

import com.google.android.gms.common.ConnectionResult

class ComponentHolder

class ApiClient {
    fun a(reason: String) {}
}

class ConnectionCallbacks(val client: ApiClient) {
    fun handle() {}
}

class FailureListener {
    fun onConnectionFailed(result: ConnectionResult) {}
}

class ConnectionHandler(val callbacks: FailureListener)

// Stands in for Google Play services' ConnectionResult: a status code.
package com.google.android.gms.common

class ConnectionResult(val c: Int)

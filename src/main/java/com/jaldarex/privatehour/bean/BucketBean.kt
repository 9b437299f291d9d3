package com.jaldarex.privatehour.bean

/** A chip of the import picker: one MediaStore bucket (album) name. */
class BucketBean(var bucketName: String, var selected: Boolean = false) {
    var name: String
        get() = bucketName
        set(value) { bucketName = value }
    var select: Boolean
        get() = selected
        set(value) { selected = value }
}

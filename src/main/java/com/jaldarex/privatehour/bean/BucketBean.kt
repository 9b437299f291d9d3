package com.jaldarex.privatehour.bean

/** A chip of the import picker: one MediaStore bucket (album) name. */
class BucketBean(var bucketName: String, var selected: Boolean = false)

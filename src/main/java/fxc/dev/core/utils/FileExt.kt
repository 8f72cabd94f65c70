package fxc.dev.core.utils

import java.io.File

/** Deletes this file, or this folder with everything in it. */
fun File.deleteFile(): Boolean = deleteRecursively()

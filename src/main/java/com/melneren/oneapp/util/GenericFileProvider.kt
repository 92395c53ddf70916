package com.melneren.oneapp.util

import androidx.core.content.FileProvider

/**
 * Uri provider helps other apps get your file's uri without exposing the file path
 */
class GenericFileProvider : FileProvider()

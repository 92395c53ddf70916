// Stand-in for libphonenumber-kotlin: the metadata loader type (the served library loads its own metadata).
package io.michaelrocks.libphonenumber.kotlin

interface MetadataLoader

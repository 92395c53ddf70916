package fhi

/**
 * What the full-hybrid insurance info layout (fragment_fhi_info) binds as its "info"; the layout
 * reads no members of it.
 */
interface FhiInfo

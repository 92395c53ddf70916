package ubiinfo

/**
 * What the usage-based insurance info layout binds as its "viewModel"; the layout reads no
 * members of it.
 */
interface UbiInfoViewModel

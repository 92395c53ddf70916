package accountpermissions

/**
 * Implemented by the account permissions section row; its only implementer overrides nothing,
 * so it declares no members.
 */
interface CategoryKeys

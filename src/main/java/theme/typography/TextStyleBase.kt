package theme.typography

/**
 * Has no members, so subclasses share only this type.
 */
abstract class TextStyleBase

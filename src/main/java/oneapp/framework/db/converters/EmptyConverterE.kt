/*
 * Declares an empty class with no members, state or behaviour.
 */
package oneapp.framework.db.converters

class EmptyConverterE

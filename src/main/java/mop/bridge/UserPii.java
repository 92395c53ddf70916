/*
 * Plain holder of one user's personal details as public mutable fields.
 */
package mop.bridge;

/*
 * User Pii
 */

public class UserPii {

    public String givenName;
    public String familyName;
    public String emailAddress;
    public String[] addressLines;
    public String guid;
    public String[] phoneNumbers;



};

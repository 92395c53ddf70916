/*
 * Holds a header array, a byte array and its length, and the constructor rejects any length that
 * differs from the array's size.
 */
package app.util.check;

public class SizedBytes {
    private byte[] header;
    private byte[] bytes;
    private int length;

    public SizedBytes(byte[] header, int length, byte[] bytes){
        // A null bytes array fails here with NullPointerException; header is stored unchecked.
        if( length != bytes.length ){
            throw new IllegalArgumentException("length != bytes.length");
        }
        this.header = header;
        this.bytes = bytes;
        this.length = length;
    }

    public byte[] getBytes(){
        return bytes;
    }
}

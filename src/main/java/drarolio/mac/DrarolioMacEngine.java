/*
 * Wraps the inherited core engine to decode tokens, look up tokens and compute MACs for a product,
 * checking input sizes and date bytes before any call into the core. The product name is
 * upper-cased with the root locale, so the core sees the same form whatever the device language
 * is. A SecurityException from the core reaches the caller as CompromisedMobileException.
 */
package drarolio.mac;

import android.content.Context;

import java.util.Locale;

import com.dramevik.acs.SecureMacEngine;
import com.dramevik.acs.crypto.DrarolioCryptoException;
import com.dramevik.acs.exceptions.ATCFormatException;
import com.dramevik.acs.exceptions.DateFormatException;
import com.dramevik.acs.exceptions.MacFormatException;
import com.dramevik.acs.exceptions.NoAvailableTokenException;
import com.dramevik.acs.exceptions.TokenNotFoundException;
import com.dramevik.acs.exceptions.application.CompromisedMobileException;

import app.util2.DateTimeValidator;
import config.DeviceConfig;
import results.DecodedAes;
import results.MacResult;
import results.TokenResult;

public final class DrarolioMacEngine extends SecureEngineImpl implements SecureMacEngine {
	public DrarolioMacEngine(Context context, DeviceConfig config) {
		super(context, config);
	}
	
    // The second array must be 2 bytes long and the third 8 bytes long.
	@Override
	public final DecodedAes decodeAES(final String product, byte[] green,byte[] cyphertext2,byte[] cyphertext3) throws NoAvailableTokenException,ATCFormatException, TokenNotFoundException 
    {
        if(cyphertext2.length != 2)
        	throw new ATCFormatException();
        if(cyphertext3.length != 8)
        	throw new MacFormatException();

		try {
	    	// The core takes the arguments in a different order than they arrive: the 2-byte array
	    	// first, then the green array, then the 8-byte array.
	    	return core.decodeAes(product.toUpperCase(Locale.ROOT), new bytes.ByteString(cyphertext2), new bytes.ByteString(green), new bytes.ByteString(cyphertext3));
		} catch (SecurityException e) {
			throw new CompromisedMobileException();
		}
    }

    // The TID list must be made of whole 8-byte blocks.
    @Override
    public final TokenResult findToken(final String product, final byte[] tids, byte[] gtid) throws NoAvailableTokenException, DateFormatException, DrarolioCryptoException
    {
    	// For example, 16 bytes are two blocks and pass, while 12 bytes are rejected.
    	if((tids.length % 8) != 0)
    		throw new IllegalArgumentException();
    	
    	// Validation runs before the try block, so whatever it throws reaches the caller directly
    	// and the core is never called with bad date bytes.
    	DateTimeValidator.validate(gtid);
    	
		try {
	    	return core.findToken(product.toUpperCase(Locale.ROOT), new bytes.ByteString(tids), new bytes.ByteString(gtid));
		} catch (SecurityException e) {
			throw new CompromisedMobileException();
		} catch (DrarolioCryptoException e) {
			throw new DrarolioCryptoException();
		}
    }

    // The MAC input must be made of whole 8-byte blocks; it is appended to the date bytes.
    @Override
    public final MacResult generateMac(final String product, final byte[] input, byte[] gtid) throws DrarolioCryptoException, NoAvailableTokenException, DateFormatException
    {
    	if((input.length % 8) != 0)
    		throw new IllegalArgumentException();
    	
    	DateTimeValidator.validate(gtid);
    	
		try {
			// The message is the date bytes followed by the input, so a 16-byte input gives a
			// message 16 bytes longer than the date.
			bytes.ByteString msg = new bytes.ByteString(gtid);
			msg.append(new bytes.ByteString(input) );
			return core.generateMac(product.toUpperCase(Locale.ROOT), msg);
		} catch (DrarolioCryptoException e) {
			throw new DrarolioCryptoException();
		} catch (SecurityException e) {
			throw new CompromisedMobileException();
		}
    }

}

/*
 * Decodes server replies in TLV form. parseCommands turns tag -48 entries into Command objects
 * through factories keyed by a command code and rejects any nonzero status entry. validateAndSplit
 * checks that the first entry is a zero status and emits every entry, and parseResult and
 * checkResult build on it for activation and plain status replies. Failures are reported as
 * HttpException2, except a CryptoException during command parsing, which becomes a
 * SecurityException.
 */
package activation;

import bytes.ByteSequence;

import app.command.ActivateCommand;
import app.command.Command;
import app.command.CommandFactory;
import app.command.DataUpdateCommand;
import command.DeleteCardCommand;
import app.command.ExpiryCheckCommand;
import command.InitCommand;
import command.LockCommand;
import app.command.RegisterCommand;
import app.command.ReplenishCommand;
import command.ResetCommand;
import app.command.SafetyCheckCommand;
import app.command.SetStateCommand;
import app.command.SuspendCardCommand;
import app.command.SuspendStateCommand;
import command.UnlockCommand;

import app.errors.CryptoException;

import http.HttpException2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.tlv.TlvEntry;
import app.tlv.TlvParser;

import app.util2.Base64Util;

public final class ResponseParser {
  /**
   * Filled lazily by getParsers; stays null until its first call.
   */
  public static HashMap parserRegistry;
  
  /**
   * Scans top-level entries in order: a status entry (tag 2) must be exactly two bytes equal to
   * zero, and each tag -48 entry must hold at least three nested entries: parameter, code byte and
   * data.
   */
  public static List<Command> parseCommands(ByteSequence input) throws HttpException2 {
    try {
      List<TlvEntry> tlvs = TlvParser.parseToList(input);
      ArrayList<Command> commandList = new ArrayList<>();
      for (TlvEntry item : tlvs) {
        if ((short)item.tag == 2) {
          ByteSequence ok = item.value;
          if (ok.size() != 2 || ok.toShort() != 0)
            throw new HttpException2(); 
        } 
        if ((short)item.tag == -48) {
          List<TlvEntry> entries = TlvParser.parseToList(item.value);
          ByteSequence v0 = entries.get(1).value;
          // The code is the first byte of the second nested entry; e.g. code 7 selects the lock
          // factory, while a code with no factory gives a null lookup whose failure the generic
          // catch turns into HttpException2.
          byte comValue = v0.byteAt(0);
          ByteSequence param = entries.get(0).value;
          ByteSequence data = entries.get(2).value;
          commandList.add(getParsers().get(Integer.valueOf(comValue)).create(param, data));
        } 
      } 
      return commandList;
    } catch (CryptoException e) {
      e.getMessage();
      throw new SecurityException((Throwable)e);
    } catch (HttpException2 httpException2) {
      // Rethrown unchanged so the generic catch below does not replace it.
      throw httpException2;
    } catch (Exception e) {
      // Any other failure, such as a short nested list or an unknown code, becomes a plain
      // HttpException2.
      e.getMessage();
      throw new HttpException2();
    } 
  }
  
  /**
   * Emits one ActivationResult per tag -64 entry; the status entry and other tags add nothing.
   */
  public static Observable<ActivationResult> parseResult(ByteSequence res) {
    return Observable.just(res)
      .flatMap(ResponseParser::validateAndSplit)
      .flatMap(ResponseParser::parseMessage);
  }
  
  /**
   * Completes without items on a zero status and ends with an error otherwise.
   */
  public static Observable<Void> checkResult(ByteSequence res) {
    return Observable.just(res).flatMap(ResponseParser::validateAndSplit).flatMap(payload -> Observable.empty());
  }
  
  /**
   * Requires a non-empty list whose first entry has tag 2; that value read as a short is the
   * status, e.g. 0 passes and 5 fails with HttpException2(5). The status entry is emitted along
   * with the rest.
   */
  public static Observable<TlvEntry> validateAndSplit(ByteSequence response) {
    try {
      List<TlvEntry> statusCode = TlvParser.parseToList(response);
      List<TlvEntry> list = statusCode;
      if (((ArrayList)list).size() < 1)
        return Observable.error((Throwable)new CryptoException()); 
      if ((short)((TlvEntry)list.get(0)).tag != 2)
        return Observable.error((Throwable)new CryptoException()); 
      short sc = (((TlvEntry)list.get(0)).value).toShort();
      if (sc != 0)
        return Observable.error((Throwable)new HttpException2(sc)); 
      return Observable.fromIterable(statusCode);
    } catch (CryptoException e) {
      e.getMessage();
      // An undecodable TLV becomes HttpException2 with status -1.
      return Observable.error((Throwable)new HttpException2((short)-1));
    } 
  }
  
  /**
   * The session id is the Base64 of the hex text of nested tag 17; a missing tag 17 throws and
   * ends the stream with an error, while a missing 117, 118 or 119 just leaves that field null.
   */
  public static ObservableSource parseMessage(TlvEntry firstItem) throws Exception {
    if ((short)firstItem.tag == -64)
      try {
        Map<Byte, ByteSequence> data = TlvParser.parseToMap(firstItem.value);
        String sessionId = Base64Util.encodeBase64(data.get(Byte.valueOf((byte)17)).toHexString());
        ByteSequence certificate = data.get(Byte.valueOf((byte)117));
        ByteSequence publicKey = data.get(Byte.valueOf((byte)119));
        ByteSequence signature = data.get(Byte.valueOf((byte)118));
        return Observable.just(new ActivationResult(sessionId, certificate, publicKey, signature));
      } catch (CryptoException e) {
        e.getMessage();
        return Observable.error((Throwable)new HttpException2((short)-1));
      }  
    return Observable.empty();
  }
  
  /**
   * Maps codes to factories on first use; codes with no entry, such as 4, 8 and 15, cannot be
   * parsed.
   */
  public static Map<Integer, CommandFactory> getParsers() {
    if (parserRegistry == null) {
      parserRegistry = new HashMap<>();
      parserRegistry.put(Integer.valueOf(1), new InitCommand.InitCommandFactory());
      parserRegistry.put(Integer.valueOf(2), new SuspendCardCommand.SuspendCardCommandFactory());
      parserRegistry.put(Integer.valueOf(3), new ActivateCommand.ActivateCommandFactory());
      parserRegistry.put(Integer.valueOf(5), new ReplenishCommand.ReplenishCommandFactory());
      parserRegistry.put(Integer.valueOf(6), new DeleteCardCommand.DeleteCardCommandFactory());
      parserRegistry.put(Integer.valueOf(7), new LockCommand.LockCommandFactory());
      parserRegistry.put(Integer.valueOf(10), new SetStateCommand.SetStateCommandFactory());
      parserRegistry.put(Integer.valueOf(9), new UnlockCommand.UnlockCommandFactory());
      parserRegistry.put(Integer.valueOf(12), new RegisterCommand.RegisterCommandFactory());
      parserRegistry.put(Integer.valueOf(11), new SuspendStateCommand.SuspendStateCommandFactory());
      parserRegistry.put(Integer.valueOf(13), new ResetCommand.ResetCommandFactory());
      parserRegistry.put(Integer.valueOf(14), new DataUpdateCommand.DataUpdateCommandFactory());
      parserRegistry.put(Integer.valueOf(16), new ExpiryCheckCommand.ExpiryCheckCommandFactory());
      parserRegistry.put(Integer.valueOf(17), new SafetyCheckCommand.SafetyCheckCommandFactory());
    } 
    return parserRegistry;
  }
}

/*
 * Builds the navigation requests that move between the EvreZa setup screens, each one pairing a
 * fixed action id from ViewIds with a Bundle of arguments. Callers only ever use the companion
 * factories, which wrap their inputs in one of eleven private data classes and hand them back
 * typed as NavDirections. Each class builds its Bundle lazily, every time arguments is read. It
 * always writes an EvreZaSetupArgs under "args", and the pairing steps also write an
 * EvreZaSetupMode under "setupMode". No state is shared between instances, and no call order is
 * required.
 */
package oneapp.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.app.ui.evreza.setup.EvreZaSetupMode

/**
 * The private constructor leaves the companion object as the only way to obtain directions, so
 * every request goes through one of its factory functions.
 */
class EvreZaSetupDirections private constructor() {
  /**
   * Carries the setup arguments for the download-key action; as a data class, two instances with
   * equal args are equal and hash alike.
   */
  private data class ActionEvreZaDownloadKey(
    public val args: EvreZaSetupArgs,
  ) : NavDirections {
    /**
     * Declared in the body rather than the constructor, so it takes no part in the data-class
     * equals, hashCode or toString; it is the same fixed value for every instance of this class.
     */
    public override val actionId: Int = ViewIds.action_evreZaDownloadKey

    /**
     * A custom getter with no backing field, so each read builds a fresh Bundle; changing a
     * returned Bundle has no effect on this object or on later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test looks at the declared EvreZaSetupArgs class, not at the runtime object, so the
        // same branch is taken on every call. If the type implements both interfaces, Parcelable
        // wins because it is checked first.
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          // Kotlin enum classes extend java.lang.Enum, which implements Serializable, so an enum
          // type lands in this branch; that is why the message below accepts an Enum.
          result.putSerializable("args", this.args as Serializable)
        } else {
          // The failure surfaces only when arguments is read, not when the direction is built, so
          // a factory call can succeed and navigation can still fail later.
          throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For an action that carries only args, the Bundle holds exactly one entry, keyed "args";
        // the receiving screen has to read it back under the same key.
        return result
      }
  }

  /**
   * Same structure as the download-key action, but tied to the phone-verify action id; only args
   * is packed.
   */
  private data class ActionEvreZaPhoneVerify(
    public val args: EvreZaSetupArgs,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_evreZaPhoneVerify

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Holds the args for the biometrics action; its Bundle again has the single "args" entry.
   */
  private data class ActionEvreZaBiometrics(
    public val args: EvreZaSetupArgs,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_evreZaBiometrics

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The first of six actions that carry a setup mode as well; both fields take part in data-class
   * equality, so the same args with a different mode give a distinct direction.
   */
  private data class ActionEvreZaPairKeyFobNewKey(
    public val args: EvreZaSetupArgs,
    public val setupMode: EvreZaSetupMode,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_evreZaPairKeyFobNewKey

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same Parcelable-then-Serializable choice, now made for EvreZaSetupMode. It runs
        // only after args has been written; if args throws, setupMode is never stored.
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
          // Stored under "setupMode", next to "args", so the destination can read both values from
          // the one Bundle.
          result.putParcelable("setupMode", this.setupMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
          result.putSerializable("setupMode", this.setupMode as Serializable)
        } else {
          // As with args, a EvreZaSetupMode that implements neither interface fails only when
          // arguments is read.
          throw UnsupportedOperationException(EvreZaSetupMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Returned with two entries, "args" and "setupMode", once both type checks have picked a
        // branch without throwing.
        return result
      }
  }

  /**
   * Pair-intro action carrying args and setupMode; it packs them exactly like the key-fob action,
   * args first and then setupMode.
   */
  private data class ActionEvreZaPairIntro(
    public val args: EvreZaSetupArgs,
    public val setupMode: EvreZaSetupMode,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_evreZaPairIntro

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
          result.putParcelable("setupMode", this.setupMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
          result.putSerializable("setupMode", this.setupMode as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Pair-connect action; its Bundle is built the same way, holding "args" and "setupMode".
   */
  private data class ActionEvreZaPairConnect(
    public val args: EvreZaSetupArgs,
    public val setupMode: EvreZaSetupMode,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_evreZaPairConnect

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
          result.putParcelable("setupMode", this.setupMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
          result.putSerializable("setupMode", this.setupMode as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Pair-enter-vehicle action, with the same two-field packing and the same lazy failure if either
   * type implements neither interface.
   */
  private data class ActionEvreZaPairEnterVehicle(
    public val args: EvreZaSetupArgs,
    public val setupMode: EvreZaSetupMode,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_evreZaPairEnterVehicle

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
          result.putParcelable("setupMode", this.setupMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
          result.putSerializable("setupMode", this.setupMode as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Pair-start-pairing action; it differs from the other pairing actions only in its action id.
   */
  private data class ActionEvreZaPairStartPairing(
    public val args: EvreZaSetupArgs,
    public val setupMode: EvreZaSetupMode,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_evreZaPairStartPairing

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
          result.putParcelable("setupMode", this.setupMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
          result.putSerializable("setupMode", this.setupMode as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Last of the two-field actions; its actionId comes from
   * ViewIds.action_evreZaPairTurnONewKeyVehicle, and its Bundle matches the other pairing steps.
   */
  private data class ActionEvreZaPairTurnONewKeyVehicle(
    public val args: EvreZaSetupArgs,
    public val setupMode: EvreZaSetupMode,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_evreZaPairTurnONewKeyVehicle

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
          result.putParcelable("setupMode", this.setupMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupMode::class.java)) {
          result.putSerializable("setupMode", this.setupMode as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Completed action, which carries only args, so a destination reading "setupMode" here would
   * find nothing under that key.
   */
  private data class ActionEvreZaCompleted(
    public val args: EvreZaSetupArgs,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_evreZaCompleted

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Intro action with the args-only packing; as with every class here, arguments can throw
   * UnsupportedOperationException, while constructing it never does.
   */
  private data class ActionEvreZaIntro(
    public val args: EvreZaSetupArgs,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_evreZaIntro

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvreZaSetupArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(EvreZaSetupArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so the private classes never leak to
   * callers. Each factory only constructs a data object and does no serialization, so a call
   * cannot fail on the argument types.
   */
  public companion object {
    public
        /**
         * Wraps args for the download-key step. Serialization is deferred until the navigation
         * component reads arguments.
         */
        fun actionEvreZaDownloadKey(args: EvreZaSetupArgs): NavDirections = ActionEvreZaDownloadKey(args)

    public
        fun actionEvreZaPhoneVerify(args: EvreZaSetupArgs): NavDirections = ActionEvreZaPhoneVerify(args)

    public fun actionEvreZaBiometrics(args: EvreZaSetupArgs): NavDirections =
        ActionEvreZaBiometrics(args)

    /**
     * Example: actionEvreZaPairKeyFobNewKey(a, m) returns ActionEvreZaPairKeyFobNewKey(a, m). Its
     * actionId is ViewIds.action_evreZaPairKeyFobNewKey, and reading arguments gives a Bundle with
     * "args" set to a and "setupMode" set to m.
     */
    public fun actionEvreZaPairKeyFobNewKey(args: EvreZaSetupArgs,
        setupMode: EvreZaSetupMode): NavDirections = ActionEvreZaPairKeyFobNewKey(args,
        setupMode)

    /**
     * The pair-intro factory takes the same two parameters in the same order as the key-fob
     * factory; swapping which factory is called changes only the action id.
     */
    public fun actionEvreZaPairIntro(args: EvreZaSetupArgs,
        setupMode: EvreZaSetupMode): NavDirections = ActionEvreZaPairIntro(args, setupMode)

    public fun actionEvreZaPairConnect(args: EvreZaSetupArgs,
        setupMode: EvreZaSetupMode): NavDirections = ActionEvreZaPairConnect(args,
        setupMode)

    public fun actionEvreZaPairEnterVehicle(args: EvreZaSetupArgs,
        setupMode: EvreZaSetupMode): NavDirections = ActionEvreZaPairEnterVehicle(args,
        setupMode)

    public fun actionEvreZaPairStartPairing(args: EvreZaSetupArgs,
        setupMode: EvreZaSetupMode): NavDirections = ActionEvreZaPairStartPairing(args,
        setupMode)

    public fun actionEvreZaPairTurnONewKeyVehicle(args: EvreZaSetupArgs,
        setupMode: EvreZaSetupMode): NavDirections =
        ActionEvreZaPairTurnONewKeyVehicle(args, setupMode)

    /**
     * Builds the completed-step request, which carries no setup mode.
     */
    public fun actionEvreZaCompleted(args: EvreZaSetupArgs): NavDirections =
        ActionEvreZaCompleted(args)

    /**
     * Builds the intro-step request with the same single "args" packing as the completed step.
     */
    public fun actionEvreZaIntro(args: EvreZaSetupArgs): NavDirections =
        ActionEvreZaIntro(args)
  }
}

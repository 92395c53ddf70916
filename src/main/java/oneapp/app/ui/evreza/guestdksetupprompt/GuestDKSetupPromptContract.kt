/*
 * Marker interface with no members, implemented by the prompt's view model.
 */
package oneapp.app.ui.evreza.guestdksetupprompt

interface GuestDKSetupPromptContract

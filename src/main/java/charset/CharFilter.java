package charset;

import java.util.BitSet;

/**
 * A class to check string inputs for characters matching rules.
 */
public class CharFilter {
    private final BitSet allowed;
    private final boolean allowNonAscii;

    /**
     * Constructs a filter based on a set of allowed characters.
     */
    public CharFilter(BitSet allowedChars, boolean allowNonAscii) {
        this.allowed = allowedChars;
        this.allowNonAscii = allowNonAscii;
    }

    /**
     * Checks whether a string contains only allowed characters.
     */
    public boolean matches(String str) {
        // An empty string has nothing to reject, so it matches.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Characters from 128 up are never looked up in the bit set; the one flag decides them
            // all. Each UTF-16 char is checked on its own, so a surrogate pair counts as two
            // non-ASCII chars.
            if (c >= 128) {
                if (!allowNonAscii) return false;
            } else {
                if (!allowed.get(c)) return false;
            }
        }
        return true;
    }

    /**
     * Creates a new filter that rejects previously accepted characters.
     */
    public CharFilter negate() {
        // Cloned so this filter keeps its set. Flipping only 0..127 swaps allowed and rejected
        // ASCII, and the non-ASCII flag is inverted to match. Example: a filter allowing only 'a'
        // negates to all ASCII except 'a', plus non-ASCII.
        BitSet negation = (BitSet) allowed.clone();
        negation.flip(0, 128);
        return new CharFilter(negation, !allowNonAscii);
    }

    /**
     * Returns a helpful string explaining the filter.
     */
    public String describe(boolean noControls) { // noControls skips control characters without a special name
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        // Only ASCII is listed; the non-ASCII flag never appears in the text.
        for (int i = 0; i < 128; i++) {
            if (!allowed.get(i)) continue;
            char c = (char) i;
            String msg = null;
            switch (c) {
                case ' ':
                    msg = "<space>";
                    break;
                case '\r':
                    msg = "\\r";
                    break;
                case '\n':
                    msg = "\\n";
                    break;
                case '\t':
                    msg = "\\t";
                    break;
            }
            // Tab, CR and LF already have names, so only the other controls (0-31, 127) land here,
            // e.g. ESC shows as "(27)".
            if (msg == null && (i < 32 || i == 127)) {
                if (noControls) continue;
                msg = "(" + i + ")";
            }
            // Output looks like "[ a b ]"; an empty set gives "[ ]".
            sb.append(' ');
            if (msg != null) { // special character
                sb.append(msg);
            } else {
                sb.append(c);
            }
        }
        sb.append(" ]");
        return sb.toString();
    }

    @Override
    public String toString() {
        return describe(false);
    }

    /**
     * Builder for constructing filters.
     */
    public static class Builder {
        private final BitSet allowed;
        private boolean allowNonAscii;

        /**
         * Create a new filter builder.
         */
        public Builder() {
            allowed = new BitSet(128);
            allowNonAscii = false;
        }

        /**
         * Create a new filter by copying an existing set of allowed characters.
         */
        public Builder(CharFilter filter) {
            // Cloned so edits through this builder leave the source filter unchanged.
            allowed = (BitSet) filter.allowed.clone();
            allowNonAscii = filter.allowNonAscii;
        }

        /**
         * Allow/disallow all characters in the given string.
         */
        private void setChars(String chars, boolean allow) {
            for (int i = 0; i < chars.length(); i++) {
                char c = chars.charAt(i);
                this.allowed.set(c, allow);
            }
        }

        /**
         * Allow a single character to be matched.
         */
        public Builder allow(char c) {
            allowed.set(c);
            return this;
        }

        /**
         * Allow a range of characters (inclusive).
         */
        public Builder allowRange(int startChar, int endChar) {
            // BitSet's upper bound is exclusive, hence +1: allowRange('a', 'z') sets bits 97..122.
            allowed.set(startChar, endChar + 1);
            return this;
        }

        /**
         * Allow all of the characters in the given string.
         */
        public Builder allowChars(String chars) {
            setChars(chars, true);
            return this;
        }

        /**
         * Allow entire ASCII range, and non-ascii characters.
         */
        public Builder allowAscii() {
            // With all ASCII set and non-ASCII allowed, every string matches.
            allowed.set(0, 128);
            allowNonAscii = true;
            return this;
        }

        /**
         * Allow any wide-character codepoint to be matched.
         */
        public Builder permitNonAscii() {
            allowNonAscii = true;
            return this;
        }

        /**
         * Allow all printable characters.
         */
        public Builder allowPrintable() {
            // Space (0x20) through '~' (0x7e); DEL (0x7f) is left out.
            return allowRange(0x20, 0x7e);
        }

        /**
         * Construct a filter based on current state of filter rules.
         */
        public CharFilter build() {
            return new CharFilter((BitSet) allowed.clone(), allowNonAscii);
        }

        /**
         * Disallow the character.
         */
        public Builder disallow(char c) {
            allowed.set(c, false);
            return this;
        }

        /**
         * Disallow all the characters in the given string.
         */
        public Builder disallowChars(String chars) {
            setChars(chars, false);
            return this;
        }
    }
}

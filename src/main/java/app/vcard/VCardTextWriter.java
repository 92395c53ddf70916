package app.vcard;

import vcard.model.DataType;
import vcard.model.VCard;

import ezvcard.VCardVersion;
import ezvcard.io.EmbeddedVCardException;
import ezvcard.io.SkipMeException;
import ezvcard.io.text.TargetApplication;

import vcard.scribe.PropertyScribe;

import java.io.Flushable;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import vcard.property.ImageProperty;
import vcard.property.TextProperty;
import vcard.property.VCardProperty;

import encoding.ValueEncoder;
import encoding.ValueEscaper;

import folding.FoldingWriter;
import folding.Unfolder;

import vcard.VCardWriter;
import vcard.types.PropertyBuilder;
import vcard.types.ValueKind;

/**
 * Writes vCards in the plain-text format.
 */
public class VCardTextWriter extends VCardWriter implements Flushable {

    /**
     * Wraps the caller's Writer. The folding style comes from the version given here, so
     * setVersion has to update both together.
     */
    private final FoldingWriter writer;
    private TargetApplication application;
    private VCardVersion version;
    /**
     * Null means "decide from the version": writeProperties then treats it as true only for 4.0.
     */
    private Boolean preferV4;
    /**
     * A stack rather than one saved flag, so each level of nested 2.1 vCards restores its own
     * addProdId value in last-in, first-out order.
     */
    private final List<Boolean> quotedPrintableStack = new ArrayList<>();

    public VCardTextWriter(Writer writer, VCardVersion version) {
        this.writer = new FoldingWriter(writer, version.getSyntaxStyle());
        this.version = version;
    }

    /**
     * Tells whether the data type may be left out because the main data type
     * already covers it.
     *
     * @param mainDataType the property's main data type
     * @param dataType     the current property data type
     * @return true if the property's data type can be omitted, false if not
     */
    private boolean isSkippableProperty(final DataType mainDataType, final DataType dataType) {
        // With DATE_AND_OR_TIME as the default type, the value's own format already tells DATE,
        // DATE_TIME and TIME apart, so no explicit type is written for them.
        if (mainDataType != DataType.DATE_AND_OR_TIME) {
            return false;
        }

        return dataType == DataType.DATE || dataType == DataType.DATE_TIME || dataType == DataType.TIME;
    }

    /**
     * Writes a property that contains an embedded vCard.
     *
     * @param embeddedVCard the embedded vCard
     * @param property      the property object
     * @param scribe        the property scribe
     * @param propToWrite   the property that will be written to the stream
     * @param marshaledData the marshaled data from the property scribe
     */
    private void writeEmbeddedVCard(
            final VCard embeddedVCard,
            final VCardProperty property,
            final PropertyScribe scribe,
            final PropertyBuilder propToWrite,
            final String marshaledData) throws IOException {

        // In 2.1 the nested vCard follows the property line inline on this same writer.
        // marshaledData is null when reached from writeProperties.
        if (version == VCardVersion.V2_1) {
            writer.writeProperty(property.getGroup(), scribe.getPropertyName(), new ValueEncoder(propToWrite.getParameters()), marshaledData);

            //keep the nested vCard from changing this writer's addProdId setting
            quotedPrintableStack.add(addProdId);
            addProdId = false;

            write(embeddedVCard);

            addProdId = quotedPrintableStack.remove(quotedPrintableStack.size() - 1);
            return;
        }

        //write the embedded vCard into a separate writer...
        StringWriter sw = new StringWriter();
        try (VCardTextWriter embeddedWriter = new VCardTextWriter(sw, version)) {
            // Turns folding off in the inner writer. Its text becomes one property value, and the
            // outer writer folds and encodes that value itself.
            embeddedWriter.getWriter().getLineWriter().setLineLength(null);
            // The inner writer copies this writer's settings, except that it never adds a product
            // ID of its own.
            embeddedWriter.setAddProdId(false);
            embeddedWriter.setIndenting(isIndenting());
            embeddedWriter.setPreferV4(preferV4);
            embeddedWriter.setPropertyFilter(propertyFilter);
            embeddedWriter.setApplication(application);
            embeddedWriter.setVersionCheck(versionCheck);
            embeddedWriter.write(embeddedVCard);
        } catch (IOException e) {
            //ignored, the target is a StringWriter
        }

        //...then write its text as the property value
        String unfoldedValue = ValueEscaper.escape(Unfolder.unfold(sw.toString()));
        // The unfolded text goes through the same encoder and folding as any other property value.
        writer.writeProperty(property.getGroup(), scribe.getPropertyName(), new ValueEncoder(propToWrite.getParameters()), unfoldedValue);
    }

    /**
     * Writes an extra blank line after an image property that has data when
     * targeting Outlook with a version other than 4.0.
     *
     * @param prop the property being written
     */
    private void writeOutlookBreak(VCardProperty prop) throws IOException {
        // All four conditions must hold: Outlook target, version other than 4.0, an ImageProperty,
        // and non-null data. The checks run cheapest first.
        if (application != TargetApplication.OUTLOOK) {
            return;
        }
        if (getVersion() == VCardVersion.V4_0) {
            return;
        }
        if (!(prop instanceof ImageProperty)) {
            return;
        }
        if (((ImageProperty) prop).getData() == null) {
            return;
        }
        writer.getLineWriter().writeln();
    }

    /**
     * Escapes the label of a {@link TextProperty} before it is written.
     *
     * @param prop         the property object
     * @param propToWrite  the property that will be written to the stream
     */
    private void escapeValue(VCardProperty prop, PropertyBuilder propToWrite) {
        // Only TextProperty labels are escaped. Other property types are left as prepared by the
        // scribe.
        if (!(prop instanceof TextProperty)) {
            return;
        }

        String value = propToWrite.getLabel();
        if (value == null) {
            return;
        }

        value = ValueEscaper.escape(value);
        propToWrite.setLabel(value);
    }

    /**
     * For versions other than 2.1, drops the quoted-printable encoding and
     * its charset.
     *
     * @param prop        the property object
     * @param propToWrite the property that will be written to the stream
     */
    private void stripLegacyParameters(VCardProperty prop, PropertyBuilder propToWrite) {
        // Quoted-printable is a 2.1 encoding. For later versions it is dropped together with its
        // charset, since the charset only goes with that encoding.
        if (version == VCardVersion.V2_1) {
            return;
        }
        if (propToWrite.getEncoding() == ValueKind.QUOTED_PRINTABLE) {
            propToWrite.setEncoding(null);
            propToWrite.setCharset(null);
        }
    }

    /**
     * Sets an explicit data type only when it differs from the scribe's default and isn't covered
     * by it. A null type from the scribe leaves the builder unchanged.
     */
    private void applyDataType(VCardProperty prop, PropertyScribe scribe, PropertyBuilder propToWrite) {
        DataType dataType = scribe.getDataType(prop, version);
        if (dataType == null) {
            return;
        }
        DataType mainDataType = scribe.getDefaultDataType(version);
        if (dataType == mainDataType) {
            return;
        }
        if (isSkippableProperty(mainDataType, dataType)) {
            return;
        }
        propToWrite.setDataType(dataType);
    }

    public boolean isIndenting() {
        return writer.isIndenting();
    }

    /**
     * Sets whether or not the vCard is written with indenting.
     *
     * @param indenting true to use indenting, false not to
     */
    public void setIndenting(boolean indenting) {
        writer.setIndenting(indenting);
    }

    public void setPreferV4(Boolean preferV4) {
        this.preferV4 = preferV4;
    }

    /**
     * Sets the target application that will consume the vCards.
     *
     * @param application the application
     */
    public void setApplication(TargetApplication application) {
        this.application = application;
    }

    @Override
    protected void writeProperties(VCard vcard, List<VCardProperty> properties) throws IOException {
        VCardVersion version = getVersion();
        TargetApplication application = getApplication();
        // Resolved into a local copy so the field keeps its null and is resolved again on every
        // call.
        Boolean preferV40 = preferV4;
        if (preferV40 == null) {
            preferV40 = (version == VCardVersion.V4_0);
        }

        // The resolved preference is passed as the third argument, which WriterSettings.isPreferV4
        // returns.
        WriterSettings settings = new WriterSettings(version, application, preferV40);

        writer.writeBeginComponent("VCARD");
        writer.writeVersion(version.getVersion());

        for (final VCardProperty prop : properties) {
            PropertyScribe scribe = propertyFilter.getPropertyScribe(prop);

            String marshaledData;
            VCard embeddedVCardTmp = null;
            try {
                // Runs before prepareParameters, so a property that throws SkipMeException never
                // has parameters built. An embedded vCard leaves marshaledData null.
                marshaledData = scribe.writeText(prop, settings);
            } catch (EmbeddedVCardException e) {
                embeddedVCardTmp = e.getVCard();
                marshaledData = null;
            } catch (SkipMeException e) {
                // Don't add this property to the vCard
                continue;
            }
            final VCard embeddedVCard = embeddedVCardTmp;

            PropertyBuilder propToWrite = scribe.prepareParameters(prop, version, vcard);

            //write the property
            if (embeddedVCard != null) {
                writeEmbeddedVCard(embeddedVCard, prop, scribe, propToWrite, marshaledData);
            } else {
                // These three calls change propToWrite in place. They must run before the
                // ValueEncoder below reads its parameters.
                applyDataType(prop, scribe, propToWrite);
                escapeValue(prop, propToWrite);
                stripLegacyParameters(prop, propToWrite);

                //write the property to the stream
                writer.writeProperty(prop.getGroup(), scribe.getPropertyName(), new ValueEncoder(propToWrite.getParameters()), marshaledData);

                //add a blank line if writing an image to Outlook
                writeOutlookBreak(prop);
            }
        }

        writer.writeEndComponent("VCARD");
    }

    public void setVersion(VCardVersion version) {
        // Keeps the folding syntax style in step with the version, as the constructor does.
        this.writer.setSyntaxStyle(version.getSyntaxStyle());
        this.version = version;
    }

    @Override
    public VCardVersion getVersion() {
        return version;
    }

    @Override
    public void close() throws IOException {
        writer.close();
    }

    @Override
    public void flush() throws IOException {
        writer.flush();
    }

    /**
     * Gets the target application that will consume the vCards.
     *
     * @return the target application or null if not set
     * @see #setApplication
     */
    public TargetApplication getApplication() {
        return application;
    }

    /**
     * Exposes the underlying FoldingWriter. writeEmbeddedVCard uses this to turn off line folding
     * in the inner writer.
     */
    public FoldingWriter getWriter() {
        return writer;
    }
}

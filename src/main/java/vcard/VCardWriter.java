/*
 * Builds the property list for a vCard and hands it to a subclass, which writes it for the version
 * that subclass reports. write calls prepareProperties first. That method skips properties the
 * version does not support when versionCheck is on, and it sets any PRODID aside. If the
 * propertyFilter refuses any property, it rejects the whole card. For versions 2.1 and 3.0 it adds
 * a LABEL after each labelled text property, and it puts a product id first. The three protected
 * settings are read on every write, so a setter affects only later writes.
 */
package vcard;

import card.VCard;

import ezvcard.Messages;
import ezvcard.VCardVersion;

import usecase.UseCaseRunner;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import property.LabelProperty;
import property.ProdIdProperty;
import property.TextProperty;
import property.VCardProperty;
import property.XProperty;

/**
 * Writes vCards in one of the vCard standard formats.
 */
public abstract class VCardWriter implements Closeable {
    protected UseCaseRunner propertyFilter = new UseCaseRunner();
    protected boolean addProdId = true;
    protected boolean versionCheck = true;

    /**
     * Determines the vCard properties that should be included when the object
     * is written.
     * @param vcard the vCard object
     * @return the list of properties to include
     */
    private List<VCardProperty> prepareProperties(VCard vcard) {
        VCardVersion version = getVersion();
        List<VCardProperty> properties = new ArrayList();
        // A set of classes, not instances, so several refused properties of one type are reported
        // only once.
        Set<Class<? extends VCardProperty>> illegalProperties = new HashSet();
        VCardProperty prodId = null;
        for (VCardProperty property : vcard) {
            if (versionCheck) {
                // Do not write the property if it is not supported in the
                // vCard version being written.
                if (!property.supportsVersion(version)) {
                    continue;
                }
            }
            if (property instanceof ProdIdProperty) {
                // Keep the PRODID property aside; it goes to the front of the
                // list.
                prodId = property;
                // If the card holds several PRODIDs, only the last one reached is kept.
                continue;
            }
            if (!propertyFilter.accepts(property)) {
                illegalProperties.add(property.getClass());
                continue;
            }
            properties.add(property);
            // The source property is added before its LABEL, so each LABEL directly follows it.
            // For example, at version 3.0 a text property with label "x" and one TYPE yields two
            // entries: that property, then LABEL "x" with the same TYPE.
            if (version == VCardVersion.V2_1 || version == VCardVersion.V3_0) {
                if (!(property instanceof TextProperty)) {
                    continue;
                }
                TextProperty textProperty = (TextProperty) property;
                String label = textProperty.getLabel();
                if (label == null) {
                    continue;
                }
                LabelProperty labelProperty = new LabelProperty(label);
                labelProperty.getParameters().addAll(textProperty.getTypes()); //copy TYPE parameters to the new property
                properties.add(labelProperty);
            }
        }
        if (!illegalProperties.isEmpty()) {
            List<String> classNames = new ArrayList<String>(illegalProperties.size());
            for (Class<? extends VCardProperty> clazz : illegalProperties) {
                classNames.add(clazz.getName());
            }
            // Thrown after the loop, so the message names every refused class at once. Nothing is
            // written for this card.
            throw Messages.INSTANCE.getIllegalArgumentException(14, classNames);
        }
        // When addProdId is true, a new product id replaces any PRODID taken from the card, and
        // version 2.1 gets an X-PRODID extension property instead. When it is false, the card's
        // own PRODID is kept if it passed the version check.
        if (addProdId) {
            if (version == VCardVersion.V2_1) {
                prodId = new XProperty("X-PRODID", "ez-vcard 0.12.0");
            } else {
                prodId = new ProdIdProperty("ez-vcard 0.12.0");
            }
        }
        if (prodId != null) {
            // Inserting at index 0 shifts the other entries, so the product id, when present, is
            // first in the list.
            properties.add(0, prodId);
        }
        return properties;
    }

    protected abstract void writeProperties(VCard vcard, List<VCardProperty> list) throws IOException;

    protected abstract VCardVersion getVersion();

    public void setAddProdId(boolean addProdId) {
        this.addProdId = addProdId;
    }

    public void setPropertyFilter(UseCaseRunner useCaseRunner) {
        this.propertyFilter = useCaseRunner;
    }

    public void setVersionCheck(boolean versionCheck) {
        this.versionCheck = versionCheck;
    }

    public void write(VCard vcard) throws IOException {
        // The whole list is built, and may throw, before writeProperties is called, so a refused
        // card writes nothing.
        writeProperties(vcard, prepareProperties(vcard));
    }
}

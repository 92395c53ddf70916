/*
 * Subclass of i_2 for File that only passes its model to super.
 */
package app.fileloader;

import java.io.File;

import x0.i_2;

public class FileFetcher extends i_2<File> {
    public FileFetcher(File model) {
        super(model);
    }
}

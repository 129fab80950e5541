package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * One uploaded file as the server stored it; filename is the path later sent back with the form.
 */
public class UpdateFileEntity implements Serializable {

    private String filename;

    public String getFilename() {
        return filename;
    }
}

package com.cylelin.velammalparent.data.response.webgallery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An album of the school website's gallery: its name and the addresses of its photos.
 */
public class GalleryModelListItem implements Serializable {

    @SerializedName("FolderName")
    private String folderName;

    @SerializedName("FolderImageList")
    private List<String> folderImageList;

    public String getFolderName() {
        return folderName;
    }

    public List<String> getFolderImageList() {
        return folderImageList;
    }
}

package com.cylelin.velammalparent.data.response.webgallery;

import java.io.Serializable;
import java.util.List;

/**
 * Plain form: an album of the school website's gallery (a later job).
 */
public class GalleryModelListItem implements Serializable {

    private List<String> folderImageList;

    public List<String> getFolderImageList() {
        return folderImageList;
    }
}

package com.cylelin.velammalparent.webActivities.gallery;

/**
 * Plain form: the grid adapter of an album's photos (a later job).
 */
public class GalleryAdapter {
}

/*
 * Robolectric tests of the website gallery: the album carousel opened from CommunicationActivity,
 * the photo grid an album opens, and the pager a photo opens. openGallery signs in, builds the
 * activity from the given intent and waits until two album rows are laid out. It keeps the
 * activity in mGallery so later steps can read the intents it starts. Each step builds the next
 * activity from the intent the previous one started, so album, photos and pager are reached in
 * that order.
 */
package com.cylelin.velammalparent.webActivities.gallery;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.CommunicationActivity;
import com.cylelin.velammalparent.data.response.webgallery.GalleryModelListItem;
import com.cylelin.velammalparent.webActivities.gallery.carouselimagesetup.CarouselLayoutManager;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Menus 35 and 44 show the albums in a carousel; an album opens its photos, a photo the pager. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    private CommunicationActivity mGallery;

    private RecyclerView openGallery(Intent intent) throws Exception {
        TestSupport.signIn(0);
        mGallery = Robolectric.buildActivity(CommunicationActivity.class, intent).setup().get();
        final RecyclerView albums = mGallery.findViewById(R.id.rv_gallery_albums);
        TestSupport.waitFor(() -> albums.getChildCount() == 2);
        return albums;
    }

    @Test
    public void anAlbumOpensItsPhotosAndAPhotoOpensThePagerOnIt() throws Exception {
        RecyclerView albums = openGallery(new Intent().putExtra("fragment menu id", 35)
                .putExtra("COMMUNICATION_SPINNER_INVISIBLE", true));
        assertEquals("\n  Sports Day\n  Science Exhibition", TestSupport.texts(albums));

        // The album at position 1 travels as a serializable list under "key", and its first
        // element is that album, Science Exhibition.
        albums.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent album = shadowOf(mGallery).getNextStartedActivity();
        assertEquals("Science Exhibition", ((List<GalleryModelListItem>) album.getSerializableExtra("key")).get(0).getFolderName());
        ImageViewActivity photos = Robolectric.buildActivity(ImageViewActivity.class, album).setup().get();
        // Idling lets the photo grid lay out before its children are counted: three photos in
        // three columns.
        TestSupport.idle();
        RecyclerView grid = photos.findViewById(R.id.rv_gallery_images);
        assertEquals(3, grid.getChildCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Tapping the third photo opens the pager on index 2 of all three photos, not on a
        // one-photo list.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent photo = shadowOf(photos).getNextStartedActivity();
        PhotoPagerActivity pager = Robolectric.buildActivity(PhotoPagerActivity.class, photo).setup().get();
        ViewPager pages = pager.findViewById(R.id.vp_photos);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());
        PhotoViewFragment page = (PhotoViewFragment) pages.getAdapter().instantiateItem(pages, 2);
        assertTrue(page.getArguments().getString("image").endsWith("/science3.jpg"));
        // The test expects the no_image drawable in the page's image view, not a loaded photo.
        assertEquals(R.drawable.no_image, shadowOf(page.imgPhotoview.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menu44IgnoresTheStudentAndTheCarouselCentresTheNearestAlbum() throws Exception {
        RecyclerView albums = openGallery(new Intent().putExtra("fragment menu id", 44));
        // Menu 44 keeps the spinner; choosing student 1 leaves the albums unchanged.
        mGallery.mStudentsSpinner.setSelection(1);
        TestSupport.idle();
        assertEquals("\n  Sports Day\n  Science Exhibition", TestSupport.texts(albums));

        CarouselLayoutManager carousel = (CarouselLayoutManager) albums.getLayoutManager();
        // Worked numbers for a 100 px album: scrolling 40 leaves album 0 centred, with offset -40.
        int size = albums.getChildAt(0).getWidth();
        albums.scrollBy(size * 4 / 10, 0);
        assertEquals(-size * 4 / 10, carousel.getOffsetCenterView());
        // A further 20 (60 in all) passes half an album, so album 1 becomes the centre and the
        // offset is 100 - 60 = +40.
        albums.scrollBy(size * 2 / 10, 0);
        assertEquals(size * 4 / 10, carousel.getOffsetCenterView());
        // A far larger scroll stops at the last album, which sits exactly centred (offset 0) at
        // full scale while album 0 shrinks below 0.7.
        albums.scrollBy(size * 10, 0);
        assertEquals(0, carousel.getOffsetCenterView());
        assertEquals(1f, albums.findViewHolderForAdapterPosition(1).itemView.getScaleX(), 0.001f);
        assertTrue(albums.findViewHolderForAdapterPosition(0).itemView.getScaleX() < 0.7f);
    }

    @Test
    public void anAlbumWithoutPhotosShowsThePlaceholderAndOpensAnEmptyGrid() throws Exception {
        // Empties the second album's photo list in the service data before the gallery loads it.
        rule.service.data().getAsJsonArray("websiteAlbums").get(1).getAsJsonObject().add("FolderImageList", new JsonArray());
        RecyclerView albums = openGallery(new Intent().putExtra("fragment menu id", 35)
                .putExtra("COMMUNICATION_SPINNER_INVISIBLE", true));
        View album = albums.findViewHolderForAdapterPosition(1).itemView;
        // An album without photos shows no_image as its cover, yet still opens, giving a grid with
        // no items.
        assertEquals(R.drawable.no_image, shadowOf(((ImageView) album.findViewById(R.id.img_album)).getDrawable()).getCreatedFromResId());
        album.performClick();
        ImageViewActivity photos = Robolectric.buildActivity(ImageViewActivity.class, shadowOf(mGallery).getNextStartedActivity()).setup().get();
        assertEquals(0, ((RecyclerView) photos.findViewById(R.id.rv_gallery_images)).getAdapter().getItemCount());
    }
}

package com.torsario.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ContactThumbnailLoader;
import unnamed.ThemeResolver;

@RunWith(RobolectricTestRunner.class)
public class LetterTileDrawableTest {
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // Screens get the OS theme from TransactionSafeActivity; it sets the avatar attributes.
        ThemeResolver.apply(context);
    }

    @Test
    public void contactTileShowsInitialInPaletteColourAndDraws() {
        LetterTileDrawable tile = new LetterTileDrawable(context);
        // ContactPhotoLoader passes the name first and the lookup key second.
        tile.setContactInfo("bob", "key-1", 1, 1);
        assertEquals(Character.valueOf('B'), tile.letter);
        assertEquals(tile.getTileColor("key-1"), tile.tileColor);
        Bitmap bitmap = tile.createBitmap(48, 48);
        assertEquals(48, bitmap.getWidth());
    }

    @Test
    public void nonPlainTypesDropTheLetterAndTakeTheirColour() {
        LetterTileDrawable tile = new LetterTileDrawable(context);
        tile.setContactInfo("bob", "key-1", 0, 5);
        assertNull(tile.letter);
        assertEquals(tile.spamBackgroundColor, tile.tileColor);
        tile.setContactInfo("bob", "key-2", 0, 2);
        assertEquals(tile.defaultColor, tile.tileColor);
        tile.createBitmap(48, 48);
    }

    @Test
    public void simBadgeFollowsTheLastPositiveSlot() {
        LetterTileDrawable tile = new LetterTileDrawable(context);
        assertNull(tile.photoHolder.getCurrentSimIcon());
        ContactThumbnailLoader.PhotoRequest request = new ContactThumbnailLoader.PhotoRequest("123", null, 1, true);
        request.slotId = 2;
        tile.setPhotoListener(request);
        assertNotNull(tile.photoHolder.getCurrentSimIcon());
        request.slotId = 0;
        tile.setPhotoListener(request);
        assertEquals(2, tile.photoHolder.simSlot);
    }
}

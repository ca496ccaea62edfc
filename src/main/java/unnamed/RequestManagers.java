package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class RequestManagers {

    @NonNull
    public static GlideRequests getRequestManager(@NonNull View view) {
        // Throws ClassCastException unless Glide returns a GlideRequests instance for this view.
        return (GlideRequests) Glide.with(view);
    }
}

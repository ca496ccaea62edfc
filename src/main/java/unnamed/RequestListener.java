/*
 * Declares callbacks for a Glide load: one for a failure with an optional exception, one for a
 * resource that is ready along with its data source.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener<R> {

  boolean onLoadFailed(@Nullable GlideException e, Object model,
      ResourceTarget<R> target, boolean isFirstResource);

  boolean onResourceReady(R resource, Object model, ResourceTarget<R> target,
      DataSource dataSource, boolean isFirstResource);
}

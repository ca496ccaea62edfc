/*
 * Loads one URI's media. The nested factory collects the data source factory, retry policy,
 * extractor factory, cache key, buffer size and tag, and createMediaSource copies them into a new
 * source. Each call to g opens a fresh data source and wraps it in a ChunkMediaPeriod that reports
 * back through updateSourceInfo. That callback and j both publish through refreshTimeline, which
 * keeps timelineUs and isDynamic equal to the last published values.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.d;

import java.io.IOException;

/** Media source for the media at a single {@link Uri}. */
public final class SingleUriMediaSource extends ae
    implements ChunkMediaPeriod.SourceInfoListener {

  /** Factory for {@link SingleUriMediaSource}. */
  public static final class SingleUriMediaSourceFactory {

    public final DataSource3.DataSourceFactory dataSourceFactory;

    public RetryPolicy loadErrorHandlingPolicy;
    @Nullable public ns0 extractorsFactory;
    @Nullable public String customCacheKey;
    public int bufferSize;
    @Nullable public Object tag;
    public boolean used;

    /**
     * Creates factory for {@link SingleUriMediaSource}s.
     *
     * @param dataSourceFactory The factory from which the data source to read the media will
     *     be obtained.
     */
    public SingleUriMediaSourceFactory(DataSource3.DataSourceFactory dataSourceFactory) {
      this.dataSourceFactory = dataSourceFactory;
      loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.d();
      bufferSize = DEFAULT_BUFFER_SIZE;
    }

    /** Returns a new {@link SingleUriMediaSource} using the current parameters. */
    public SingleUriMediaSource createMediaSource(Uri uri) {
      used = true;
      // The extractor factory is created lazily on the first createMediaSource call and kept.
      // Later sources from this factory therefore reuse the same instance.
      if (extractorsFactory == null) {
          extractorsFactory = new gc0();
      }
      return new SingleUriMediaSource(
          uri,
          dataSourceFactory,
          extractorsFactory,
          loadErrorHandlingPolicy,
          customCacheKey,
          bufferSize,
          tag);
    }
  }

  /**
   * 1024 * 1024 = 1,048,576; used as the factory's bufferSize until the caller changes it.
   */
  private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;

  public final Uri uri;
  public final DataSource3.DataSourceFactory dataSourceFactory;
  public final ns0 extractorsFactory;
  public final RetryPolicy loadErrorHandlingPolicy;
  @Nullable public final String customCacheKey;
  public final int bufferSize;
  @Nullable public final Object tag;

  /**
   * Last values published by refreshTimeline. timelineUs starts at the sentinel that
   * updateSourceInfo treats as unset.
   */
  public long timelineUs;
  public boolean isDynamic;
  @Nullable public fr3 transferListener;

  @Override
  public void f() throws IOException {
    // Do nothing.
  }

  @Override
  public void updateSourceInfo(long durationUs, boolean isSeekable) {
    // An unset duration keeps the current one.
    if (durationUs == -9223372036854775807L) {
      durationUs = timelineUs;
    }
    // Example: with 5,000,000 and false published, an unset duration with false becomes 5,000,000
    // and returns here. A call with 6,000,000 and false republishes.
    if (timelineUs == durationUs && isDynamic == isSeekable) {
      // Suppress no-op source info changes.
      return;
    }
    refreshTimeline(durationUs, isSeekable);
  }

  @Override
  public js1 g(ms1.a id, ItemStore allocator) {
    // Each period gets its own data source. The transfer listener is attached only when j has
    // already stored one.
    DataSource3 dataSource = dataSourceFactory.createDataSource();
    if (transferListener != null) {
      dataSource.addTransferListener(transferListener);
    }
    return new ChunkMediaPeriod(
        uri,
        dataSource,
        extractorsFactory.a(),
        loadErrorHandlingPolicy,
        i(id),
        this,
        allocator,
        customCacheKey,
        bufferSize);
  }

  /**
   * The cast assumes the period was created by g.
   */
  @Override
  public void h(js1 mediaPeriod) {
    ((ChunkMediaPeriod) mediaPeriod).release();
  }

  @Override
  public void l() {
    // Do nothing.
  }

  @Override
  public void j(d player, boolean isTopSource,
            @Nullable fr3 mediaTransferListener) {
    // Stored before publishing so every period created afterwards gets the listener. The first
    // publish uses the current timelineUs and false.
    transferListener = mediaTransferListener;
    refreshTimeline(timelineUs, false);
  }

  public final void refreshTimeline(long timelineUs, boolean isDynamic) {
    // Fields are updated before building the t03, so the no-op check in updateSourceInfo compares
    // against what was just published.
    this.timelineUs = timelineUs;
    this.isDynamic = isDynamic;
    k(new t03(this.timelineUs, this.isDynamic, false, tag), null);
  }

  public SingleUriMediaSource(
      Uri uri,
      DataSource3.DataSourceFactory dataSourceFactory,
      ns0 extractorsFactory,
      RetryPolicy loadErrorHandlingPolicy,
      @Nullable String customCacheKey,
      int bufferSize,
      @Nullable Object tag) {
    this.uri = uri;
    this.dataSourceFactory = dataSourceFactory;
    this.extractorsFactory = extractorsFactory;
    this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    this.customCacheKey = customCacheKey;
    this.bufferSize = bufferSize;
    this.timelineUs = -9223372036854775807L;
    this.tag = tag;
  }
}

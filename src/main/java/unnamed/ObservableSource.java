package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * 表示一个事件流的数据源的标准接口。
 *
 * @param <T> the value type of the emitted items
 */
public interface ObservableSource<T>
{

	/**
	 * 订阅给定的{@link SourceObserver}到这个{@code ObservableSource}实例。
	 *
	 * @param observer the {@code SourceObserver} that should be connected to this {@code ObservableSource}
	 */
	void subscribe(@NonNull SourceObserver<? super T> observer);
}

/*
 * Builder for a file-tree visitor, where each method registers a two-argument function for one
 * visit event: visiting a file, a failed file visit, entering a directory, or a failure tied to a
 * directory. Each function gets the path plus either its attributes or the IOException. It returns
 * the FileVisitResult that steers the walk.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

import kotlin.SinceKotlin;
import kotlin.io.path.ExperimentalPathApi;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.7")
@ExperimentalPathApi
public interface PathVisitorBuilder {
    void onVisitFile(@NotNull BinaryFunction<? super Path, ? super BasicFileAttributes, ? extends FileVisitResult> function);

    void onVisitFileFailed(@NotNull BinaryFunction<? super Path, ? super IOException, ? extends FileVisitResult> function);

    void onPreVisitDirectory(@NotNull BinaryFunction<? super Path, ? super BasicFileAttributes, ? extends FileVisitResult> function);

    void onPreVisitDirectoryFailed(@NotNull BinaryFunction<? super Path, ? super IOException, ? extends FileVisitResult> function);
}

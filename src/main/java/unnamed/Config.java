package unnamed;


/** Remote/local configuration source (SharedPrefConfigProvider). */
public interface Config {
}

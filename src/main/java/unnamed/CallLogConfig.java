package unnamed;


/** Call-log configuration (CallLogConfigImpl). */
public interface CallLogConfig {
}

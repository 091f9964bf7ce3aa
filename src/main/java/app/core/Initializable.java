/*
 * Declares a single no-argument init hook for implementers to run their setup.
 */
package app.core;

// 自定义一个小接口
public interface Initializable {
    void init();
}

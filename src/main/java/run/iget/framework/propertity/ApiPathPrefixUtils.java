/*
 * Adds a module's configured URL prefix to the controllers in a given package while Spring MVC
 * sets up path matching.
 */
package run.iget.framework.propertity;

import cn.hutool.core.util.StrUtil;

import org.springframework.web.method.HandlerTypePredicate;
import org.springframework.web.servlet.config.annotation.PathMatchConfigurer;

/**
 * 接口路径前缀
 */
public class ApiPathPrefixUtils {

    /**
     * 给指定包下的 controller 加上模块的接口路径前缀
     */
    public static void addApiPathPrefix(ModuleProperties properties, PathMatchConfigurer configurer, String packageName) {
        // A null or blank prefix leaves the paths unchanged; otherwise every handler type under
        // packageName, subpackages included, gets the prefix.
        if (StrUtil.isNotBlank(properties.getApiPathPrefix())) {
            configurer.addPathPrefix(properties.getApiPathPrefix(), HandlerTypePredicate.forBasePackage(packageName));
        }
    }

}

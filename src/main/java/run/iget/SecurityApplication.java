/*
 * Boots the Spring Boot application from the run.iget package, so component scanning covers every
 * module beneath it, and turns on @Async support so methods marked @Async run on a separate
 * executor.
 */
package run.iget;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * 启动类：扫描 run.iget 下的 admin.system、framework、security
 */
@EnableAsync
@SpringBootApplication
public class SecurityApplication {

    public static void main(String[] args) {
        SpringApplication.run(SecurityApplication.class, args);
    }

}

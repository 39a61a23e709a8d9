package stub.eureka;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.server.EnableEurekaServer;

/**
 * Stand-in for the platform's service registry: a minimal Eureka server on port 8761 that
 * user-center registers with. It does not register itself.
 */
@EnableEurekaServer
@SpringBootApplication
public class EurekaServerStub {

    public static void main(String[] args) {
        SpringApplication.run(EurekaServerStub.class, args);
    }
}

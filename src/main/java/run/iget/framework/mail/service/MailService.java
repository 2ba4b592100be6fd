/*
 * Sends plain-text emails through Spring's JavaMailSender, using a sender address read from
 * configuration; for now it sends only the message that carries a link for setting a first
 * password.
 */
package run.iget.framework.mail.service;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.stereotype.Service;

/**
 * 邮件服务，经 Spring 的 JavaMailSender 发送
 */
@Service
public class MailService {

    private final JavaMailSender mailSender;

    private final String from;

    /**
     * The placeholder has no default, so startup fails if the from property is missing.
     */
    public MailService(JavaMailSender mailSender, @Value("${spring.mail.properties.mail.from}") String from) {
        this.mailSender = mailSender;
        this.from = from;
    }

    /**
     * 发送初始化密码的链接
     */
    public void sendInitPasswordEmail(String to, String url) {
        SimpleMailMessage message = new SimpleMailMessage();
        message.setFrom(from);
        message.setTo(to);
        message.setSubject("初始化密码");
        message.setText("请打开以下链接设置密码：" + url);
        // A sending failure propagates to the caller as Spring's MailException.
        mailSender.send(message);
    }

}

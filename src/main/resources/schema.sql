CREATE TABLE IF NOT EXISTS sys_administrator (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    status      INT          NOT NULL DEFAULT 1,
    account     VARCHAR(64)  NOT NULL UNIQUE,
    nickname    VARCHAR(64),
    password    VARCHAR(64),
    salt        VARCHAR(64),
    phone       VARCHAR(32),
    email       VARCHAR(128),
    deletable   INT          NOT NULL DEFAULT 1,
    create_time DATETIME,
    update_time DATETIME,
    remark      VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_role (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    name        VARCHAR(64),
    create_time DATETIME,
    update_time DATETIME,
    remark      VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_permission (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    pid         BIGINT       NOT NULL DEFAULT 0,
    name        VARCHAR(64),
    path        VARCHAR(255),
    type        INT          NOT NULL,
    create_time DATETIME,
    update_time DATETIME,
    remark      VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_department (
    id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    pid          BIGINT       NOT NULL DEFAULT 0,
    name         VARCHAR(64),
    code         VARCHAR(255),
    children_num INT          NOT NULL DEFAULT 0,
    status       INT          NOT NULL DEFAULT 1,
    deletable    INT          NOT NULL DEFAULT 1,
    create_time  DATETIME,
    update_time  DATETIME,
    remark       VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_data_dictionary (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    pid         BIGINT       NOT NULL DEFAULT 0,
    name        VARCHAR(64),
    value       VARCHAR(255),
    create_time DATETIME,
    update_time DATETIME,
    remark      VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_administrator_role (
    id               BIGINT AUTO_INCREMENT PRIMARY KEY,
    administrator_id BIGINT NOT NULL,
    role_id          BIGINT NOT NULL,
    create_time      DATETIME
);

CREATE TABLE IF NOT EXISTS sys_administrator_department (
    id               BIGINT AUTO_INCREMENT PRIMARY KEY,
    administrator_id BIGINT NOT NULL,
    department_id    BIGINT NOT NULL,
    create_time      DATETIME
);

CREATE TABLE IF NOT EXISTS sys_role_department (
    id            BIGINT AUTO_INCREMENT PRIMARY KEY,
    role_id       BIGINT NOT NULL,
    department_id BIGINT NOT NULL,
    create_time   DATETIME,
    update_time   DATETIME,
    remark        VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_role_permission (
    id            BIGINT AUTO_INCREMENT PRIMARY KEY,
    role_id       BIGINT NOT NULL,
    permission_id BIGINT NOT NULL,
    create_time   DATETIME,
    update_time   DATETIME,
    remark        VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_admin_login_log (
    id                     BIGINT AUTO_INCREMENT PRIMARY KEY,
    administrator_id       INT,
    administrator_nickname VARCHAR(64),
    terminal               VARCHAR(64),
    `system`               VARCHAR(64),
    ip                     VARCHAR(64),
    ip_address             VARCHAR(128),
    -- 毫秒精度：登出时按登录时写入的过期时间删除这条记录
    token_expire_date      DATETIME(3),
    create_time            DATETIME,
    update_time            DATETIME,
    remark                 VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_operation_log (
    id                     BIGINT AUTO_INCREMENT PRIMARY KEY,
    administrator_id       VARCHAR(64),
    administrator_nickname VARCHAR(64),
    terminal               VARCHAR(64),
    `system`               VARCHAR(64),
    start_time             INT,
    cast_time              INT,
    request_ip             VARCHAR(64),
    request_uri            VARCHAR(255),
    request_params         TEXT,
    response_code          VARCHAR(32),
    response_msg           VARCHAR(255),
    create_time            DATETIME
);

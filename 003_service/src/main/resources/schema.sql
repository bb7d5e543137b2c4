-- Applied at start (spring.sql.init.mode=always); creates only the tables that are missing.
CREATE TABLE IF NOT EXISTS channels_component_auth (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    component_app_id VARCHAR(64) NOT NULL,
    component_app_secret VARCHAR(128),
    token VARCHAR(128),
    encoding_aeskey VARCHAR(64),
    component_verify_ticket VARCHAR(512),
    component_verify_ticket_time DATETIME,
    component_access_token VARCHAR(512),
    component_access_token_refresh_time DATETIME,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    valid TINYINT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS channels_wx_service_platform_auth (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    platform_app_id VARCHAR(64) NOT NULL,
    platform_app_secret VARCHAR(128),
    token VARCHAR(128),
    encoding_aeskey VARCHAR(64),
    access_token VARCHAR(512),
    access_token_refresh_time DATETIME,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    valid TINYINT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS channels_wx_service_component (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    service_id VARCHAR(64) NOT NULL,
    component_app_id VARCHAR(64) NOT NULL,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    valid TINYINT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS channels_small_shop_info (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    sys_company_id BIGINT,
    sys_brand_id BIGINT,
    app_id VARCHAR(64),
    nick_name VARCHAR(128),
    head_img_url VARCHAR(512),
    shop_type VARCHAR(32),
    shop_status VARCHAR(32),
    shop_auth_type INT,
    shop_auth_start_time DATETIME,
    shop_auth_end_time DATETIME,
    is_bind_wechat_open_platform TINYINT,
    create_date DATETIME,
    update_date DATETIME,
    valid TINYINT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS channels_component_authorizer_auth (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    component_app_id VARCHAR(64) NOT NULL,
    authorizer_app_id VARCHAR(64) NOT NULL,
    service_id VARCHAR(64),
    authorizer_refresh_token VARCHAR(512),
    create_time DATETIME,
    update_time DATETIME,
    valid TINYINT NOT NULL DEFAULT 1
);

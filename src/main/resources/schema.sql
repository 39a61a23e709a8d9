CREATE TABLE IF NOT EXISTS sys_config (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    config_type INT,
    config_value TEXT,
    status INT NOT NULL DEFAULT 0,
    create_time BIGINT,
    update_time BIGINT
);

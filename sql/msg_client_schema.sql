-- MSG Client schema (MariaDB / MySQL) with the sample rows that msg_client_conf.xml names.
-- Loading it again drops and recreates the four tables.

DROP TABLE IF EXISTS client_parameters;
DROP TABLE IF EXISTS client_web_servers_parameters;
DROP TABLE IF EXISTS mt_msg_log;
DROP TABLE IF EXISTS mo_msg_log;

CREATE TABLE client_parameters (
  parameters_id BIGINT NOT NULL PRIMARY KEY,
  parameters_url VARCHAR(255),
  parameters_status VARCHAR(20) DEFAULT 'ACTIVE',
  client_id BIGINT,
  client_name VARCHAR(100),
  system_user_id BIGINT,
  system_username VARCHAR(100),
  system_password VARCHAR(255),
  system_password_type VARCHAR(20) DEFAULT 'CLEARTEXT',
  integrity_hash_enabled VARCHAR(3) DEFAULT 'NO',
  integrity_hash_inbound_check VARCHAR(3) DEFAULT 'NO',
  integrity_hash_outbound_check VARCHAR(3) DEFAULT 'NO',
  integrity_secret VARCHAR(255),
  integrity_secret_type VARCHAR(20) DEFAULT 'CLEARTEXT',
  client_xml_parameters TEXT,
  client_connection_timeout_seconds INT DEFAULT 30,
  client_encryption_type VARCHAR(20) DEFAULT 'Rijndael_128',
  client_certificate_configuration VARCHAR(30) DEFAULT 'PUBLIC_CA',
  client_cryptographic_protocol VARCHAR(20) DEFAULT 'TLSv1.2',
  client_certificate_chain_validation VARCHAR(3) DEFAULT 'YES',
  client_hostname_verification VARCHAR(3) DEFAULT 'YES',
  client_ca_certificate_file_path VARCHAR(255),
  client_certificate_file_path VARCHAR(255),
  client_certificate_password VARCHAR(255),
  client_certificate_password_type VARCHAR(20) DEFAULT 'CLEARTEXT',
  messaging_web_server_id INT,
  management_web_server_id INT,
  date_modified DATETIME
);

CREATE TABLE client_web_servers_parameters (
  web_server_id INT NOT NULL PRIMARY KEY,
  web_server_name VARCHAR(100),
  web_server_enabled VARCHAR(3) DEFAULT 'YES',
  web_server_port INT,
  web_server_thread_max_pool_size INT DEFAULT 40,
  web_server_thread_keep_alive_time INT DEFAULT 30,
  cryptography_enabled VARCHAR(3) DEFAULT 'NO',
  cryptographic_protocol VARCHAR(20) DEFAULT 'TLSv1.2',
  client_auth_enabled VARCHAR(3) DEFAULT 'NO',
  strict_client_auth_check VARCHAR(3) DEFAULT 'NO',
  home_file_path VARCHAR(255),
  ca_certificate_file_path VARCHAR(255),
  certificate_file_path VARCHAR(255),
  certificate_password VARCHAR(255),
  certificate_password_type VARCHAR(20) DEFAULT 'CLEARTEXT',
  allowed_access_sources_enabled VARCHAR(3) DEFAULT 'NO',
  allowed_access_sources_match_type VARCHAR(10) DEFAULT 'STRING',
  max_allowed_access_sources INT DEFAULT 0,
  allowed_access_sources TEXT,
  restricted_access_sources_enabled VARCHAR(3) DEFAULT 'NO',
  restricted_access_sources_match_type VARCHAR(10) DEFAULT 'STRING',
  max_restricted_access_sources INT DEFAULT 0,
  restricted_access_sources TEXT,
  date_modified DATETIME
);

CREATE TABLE mt_msg_log (
  transaction_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  msg_id BIGINT DEFAULT 0,
  msg_product_id BIGINT DEFAULT 0,
  apply_transaction_charge VARCHAR(20) DEFAULT 'YES',
  msg_status_code INT DEFAULT 1,
  msg_status_description VARCHAR(255),
  msg_status_date DATETIME DEFAULT CURRENT_TIMESTAMP,
  sender VARCHAR(50),
  receiver VARCHAR(50),
  msg TEXT,
  msg_type VARCHAR(2) DEFAULT 'MT',
  msg_source_reference VARCHAR(100) DEFAULT '',
  msg_destination_reference VARCHAR(100),
  msg_xml_data TEXT,
  msg_priority INT DEFAULT 100,
  msg_send_count INT DEFAULT 0,
  msg_send_integrity_hash VARCHAR(64),
  msg_response_date DATETIME,
  msg_response_xml_data TEXT,
  msg_response_integrity_hash VARCHAR(64),
  schedule_msg VARCHAR(3) DEFAULT 'NO',
  date_scheduled DATETIME,
  transaction_date DATETIME DEFAULT CURRENT_TIMESTAMP,
  date_created DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE mo_msg_log LIKE mt_msg_log;
ALTER TABLE mo_msg_log ALTER msg_type SET DEFAULT 'MO';

INSERT INTO client_web_servers_parameters (web_server_id, web_server_name, web_server_enabled, web_server_port, cryptography_enabled, home_file_path) VALUES
  (1, 'Messaging Web Server', 'YES', 8081, 'NO', '/msg'),
  (2, 'Management Web Server', 'YES', 8082, 'NO', '/mgt');

INSERT INTO client_parameters (parameters_id, parameters_url, parameters_status, client_id, client_name, system_user_id, system_username,
  system_password, system_password_type, integrity_hash_enabled, integrity_hash_inbound_check, integrity_hash_outbound_check,
  integrity_secret, integrity_secret_type, client_xml_parameters, client_encryption_type, client_certificate_configuration,
  messaging_web_server_id, management_web_server_id) VALUES
  (1, 'http://localhost:8090/parameters', 'ACTIVE', 1, 'Sample Client', 1001, 'client@example.com',
  'client_password', 'CLEARTEXT', 'YES', 'YES', 'YES',
  'integrity_secret', 'CLEARTEXT',
  '<MO_RESPONSE><MODE>ONLINE</MODE><SUCCESS_TEXT>Thank you, your message was received.</SUCCESS_TEXT><ERROR_TEXT>Sorry, your message was not accepted.</ERROR_TEXT></MO_RESPONSE>',
  'Rijndael_128', 'PRIVATE_CA', 1, 2);

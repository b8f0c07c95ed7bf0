#!/bin/bash
# Sets up the MSG Client's database; safe to run again and again:
# installs mariadb-server from Debian if missing, starts it, creates the database and user
# of the sample msg_client_conf.xml, and loads sql/msg_client_schema.sql (tables and sample rows)
# when the tables are not there yet, or always with --reset.
set -e
cd "$(dirname "$0")/.."
if [ ! -x /usr/sbin/mariadbd ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mysqladmin ping --silent >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  (mysqld_safe >/dev/null 2>&1 &)
  for i in $(seq 60); do mysqladmin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS msg_client;
CREATE USER IF NOT EXISTS 'msg_client'@'localhost' IDENTIFIED BY 'msg_client_password';
CREATE USER IF NOT EXISTS 'msg_client'@'127.0.0.1' IDENTIFIED BY 'msg_client_password';
GRANT ALL ON msg_client.* TO 'msg_client'@'localhost';
GRANT ALL ON msg_client.* TO 'msg_client'@'127.0.0.1';
SQL
if [ "$1" = "--reset" ] || [ -z "$(mysql -uroot -N msg_client -e "SHOW TABLES LIKE 'client_parameters'")" ]; then
  mysql -uroot msg_client < sql/msg_client_schema.sql
  echo "Schema and sample rows loaded"
fi
echo "Database msg_client ready"

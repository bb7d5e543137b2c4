#!/usr/bin/env bash
# Installs Debian's mariadb-server when it is missing, starts it, and creates the databases
# channelsmallshop (the service) and channelsmallshop_test (the tests) with their user.
set -euo pipefail
if ! command -v mariadbd >/dev/null 2>&1; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin ping --silent 2>/dev/null; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mysqld_safe --user=mysql >/dev/null 2>&1 &)
    for _ in $(seq 1 60); do mariadb-admin ping --silent 2>/dev/null && break; sleep 1; done
fi
mariadb -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS channelsmallshop DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS channelsmallshop_test DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'channelsmallshop'@'127.0.0.1' IDENTIFIED BY 'channelsmallshop';
CREATE USER IF NOT EXISTS 'channelsmallshop'@'localhost' IDENTIFIED BY 'channelsmallshop';
GRANT ALL ON channelsmallshop.* TO 'channelsmallshop'@'127.0.0.1', 'channelsmallshop'@'localhost';
GRANT ALL ON channelsmallshop_test.* TO 'channelsmallshop'@'127.0.0.1', 'channelsmallshop'@'localhost';
SQL

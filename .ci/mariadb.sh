#!/usr/bin/env bash
# Starts the MariaDB server that stands for the mod's MySQL server (port 3306, fixed in the mod), with TLS whose CA
# the JDK trusts, and creates the database and user that the config's Host/DatabaseName/Username/Password name
# (the user sees only that database: MySQLCreate looks its tables up in every database the user sees; it may
# connect over TLS only, as to a remote server).
# Installs Debian's mariadb-server and openssl when missing. Run as root (or with sudo): it imports the CA into the
# JDK's cacerts. Settings from the environment, with these defaults (the tests use the same):
#   MYSQL_HOST=localhost MYSQL_DATABASE=minewache MYSQL_USER=minewache MYSQL_PASSWORD=minewache
#   MYSQL_DIR=/tmp/minewache-mariadb (data, certificates, socket, log)
# A server already started by this script from the same MYSQL_DIR is reused; `bash .ci/mariadb.sh stop` stops it.
set -euo pipefail
: "${MYSQL_DATABASE:=minewache}" "${MYSQL_USER:=minewache}" "${MYSQL_PASSWORD:=minewache}" "${MYSQL_DIR:=/tmp/minewache-mariadb}"
sock=$MYSQL_DIR/mysqld.sock
if [[ ${1:-} == stop ]]; then
	[[ -f $MYSQL_DIR/mysqld.pid ]] && kill "$(cat "$MYSQL_DIR/mysqld.pid")"
	exit 0
fi
if ! command -v mariadbd >/dev/null || ! command -v openssl >/dev/null; then
	apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server openssl
	# the package may have started Debian's own server on port 3306: this script runs its own
	mariadb-admin --no-defaults --socket=/run/mysqld/mysqld.sock -uroot shutdown 2>/dev/null || true
fi
mkdir -p "$MYSQL_DIR"
as=()
[[ $(id -u) == 0 ]] && as=(--user=mysql) && chown mysql "$MYSQL_DIR"

# A CA and a server certificate signed by it.
if [[ ! -f $MYSQL_DIR/server-cert.pem ]]; then
	openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=minewache test CA" -keyout "$MYSQL_DIR/ca-key.pem" -out "$MYSQL_DIR/ca.pem" 2>/dev/null
	openssl req -newkey rsa:2048 -nodes -subj "/CN=localhost" -keyout "$MYSQL_DIR/server-key.pem" -out "$MYSQL_DIR/server.csr" 2>/dev/null
	printf 'subjectAltName=DNS:localhost,IP:127.0.0.1,IP:::1\n' >"$MYSQL_DIR/san.ext"
	openssl x509 -req -days 3650 -in "$MYSQL_DIR/server.csr" -CA "$MYSQL_DIR/ca.pem" -CAkey "$MYSQL_DIR/ca-key.pem" -CAcreateserial \
		-extfile "$MYSQL_DIR/san.ext" -out "$MYSQL_DIR/server-cert.pem" 2>/dev/null
	[[ ${#as[@]} == 0 ]] || chown mysql "$MYSQL_DIR"/server-*.pem
fi

# The JDK that runs the tests (and the stand-ins they start) trusts the CA.
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}
keytool=$java_home/bin/keytool
"$keytool" -delete -cacerts -storepass changeit -alias minewache-mariadb-ca >/dev/null 2>&1 || true
"$keytool" -importcert -cacerts -storepass changeit -noprompt -alias minewache-mariadb-ca -file "$MYSQL_DIR/ca.pem" >/dev/null 2>&1 ||
	{ echo "mariadb.sh: cannot import the CA into the cacerts of $java_home (run as root)" >&2; exit 1; }

if ! mariadb-admin --no-defaults --socket="$sock" -uroot ping >/dev/null 2>&1; then
	if [[ ! -d $MYSQL_DIR/data/mysql ]]; then
		mariadb-install-db --no-defaults "${as[@]}" --datadir="$MYSQL_DIR/data" --auth-root-authentication-method=socket \
			--auth-root-socket-user="$(id -un)" --skip-test-db >"$MYSQL_DIR/install.log" 2>&1
	fi
	setsid mariadbd --no-defaults "${as[@]}" --datadir="$MYSQL_DIR/data" --socket="$sock" --pid-file="$MYSQL_DIR/mysqld.pid" \
		--port=3306 --bind-address=localhost --log-error="$MYSQL_DIR/error.log" \
		--ssl-ca="$MYSQL_DIR/ca.pem" --ssl-cert="$MYSQL_DIR/server-cert.pem" --ssl-key="$MYSQL_DIR/server-key.pem" \
		</dev/null >/dev/null 2>&1 &
	for _ in $(seq 60); do
		mariadb-admin --no-defaults --socket="$sock" -uroot ping >/dev/null 2>&1 && break
		sleep 1
	done
	mariadb-admin --no-defaults --socket="$sock" -uroot ping >/dev/null || { cat "$MYSQL_DIR/error.log" >&2; exit 1; }
fi

mariadb --no-defaults --socket="$sock" -uroot <<SQL
CREATE DATABASE IF NOT EXISTS \`$MYSQL_DATABASE\`;
CREATE OR REPLACE USER '$MYSQL_USER'@'localhost' IDENTIFIED BY '$MYSQL_PASSWORD' REQUIRE SSL;
CREATE OR REPLACE USER '$MYSQL_USER'@'%' IDENTIFIED BY '$MYSQL_PASSWORD' REQUIRE SSL;
GRANT ALL ON \`$MYSQL_DATABASE\`.* TO '$MYSQL_USER'@'localhost', '$MYSQL_USER'@'%';
SQL
echo "MariaDB answers on ${MYSQL_HOST:-localhost}:3306 (database $MYSQL_DATABASE, user $MYSQL_USER, TLS: $(mariadb --no-defaults --socket="$sock" -uroot -Nse "SHOW VARIABLES LIKE 'have_ssl'" | cut -f2))"

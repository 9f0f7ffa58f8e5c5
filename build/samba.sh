#!/usr/bin/env bash
# Debian's samba as the shared folder on this machine, for the tests and for a try by hand:
# share "Docs" (folder /srv/scanhost), user "user", password "password".
# The app's shared-folder setting then points at 127.0.0.1/Docs.
set -euo pipefail
command -v smbd >/dev/null || { apt-get update -qq; DEBIAN_FRONTEND=noninteractive apt-get install -y -qq samba >/dev/null; }
mkdir -p /srv/scanhost && chmod 777 /srv/scanhost
id user >/dev/null 2>&1 || useradd -M -s /usr/sbin/nologin user
cat > /etc/samba/smb.conf <<'EOT'
[global]
   server min protocol = SMB2
   map to guest = never
   smb ports = 445
[Docs]
   path = /srv/scanhost
   read only = no
   valid users = user
   force user = root
EOT
printf 'password\npassword\n' | smbpasswd -s -a user >/dev/null
pkill smbd 2>/dev/null || true
smbd -D

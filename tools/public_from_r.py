#!/usr/bin/env python3
"""R.java files given in source -> values/public.xml pinning the same ids (styleables and attrs skipped).
usage: public_from_r.py R.java... -- RESDIR...
aapt v1 refuses a public entry for a resource no -S folder defines, so only defined ones are pinned."""
import os, re, sys
args = sys.argv[1:]; cut = args.index('--'); rfiles, resdirs = args[:cut], args[cut + 1:]
TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'array': 'array',
        'string-array': 'array', 'integer-array': 'array', 'bool': 'bool', 'integer': 'integer'}
defined = {}  # (type, R field name) -> resource name
for d in resdirs:
    for sub in os.listdir(d):
        typ = sub.split('-')[0]
        for fn in os.listdir(os.path.join(d, sub)):
            if not fn.endswith('.xml') and typ == 'values':
                continue
            text = open(os.path.join(d, sub, fn), encoding='utf-8', errors='replace').read() if fn.endswith('.xml') else ''
            if typ == 'values':
                for m in re.finditer(r'<([a-z-]+)\s([^>]*?\bname="([^"]+)"[^>]*)>', text):
                    t = TAGS.get(m.group(1))
                    if m.group(1) == 'item':
                        tm = re.search(r'\btype="([^"]+)"', m.group(2)); t = tm and tm.group(1)
                    if t:
                        defined[(t, m.group(3).replace('.', '_'))] = m.group(3)
            else:
                n = fn.split('.')[0]; defined[(typ, n)] = n
            for m in re.finditer(r'@\+id/([A-Za-z_0-9]+)', text):
                defined[('id', m.group(1))] = m.group(1)
out = {}
for f in rfiles:
    cls = None
    for line in open(f):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m: cls = m.group(1); continue
        m = re.match(r'\s*public static (?:final )?int (\w+) = (0x7f[0-9a-fA-F]{6});', line)
        if m and cls not in ('styleable', 'attr') and (cls, m.group(1)) in defined:  # aapt v1 aborts unless attr is type 0x01
            out[(cls, defined[(cls, m.group(1))])] = m.group(2)
print('<resources>')
for (t, n), i in sorted(out.items(), key=lambda x: x[1]): print(f'  <public type="{t}" name="{n}" id="{i}"/>')
for (t, n) in sorted(k for k in out if k[0] == 'id'): print(f'  <item type="id" name="{n}"/>')  # aapt v1: public ids must be defined in values
print('</resources>')

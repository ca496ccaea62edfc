#!/usr/bin/env python3
"""Writes the build list (build-list/*.txt, a file per part) into pom.xml: the Java includes of the
java-compile execution and the Kotlin source files. A line of a list is a path under src/main/java:
a file, or a folder (every .java and .kt below it). '#' starts a comment.
Usage: python3 tools/buildlist.py   (run from the project's root)"""
import os, re

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(BASE, 'src/main/java')


def listed():
    files = []
    lines = []
    for name in sorted(os.listdir(os.path.join(BASE, 'build-list'))):
        if name.endswith('.txt'):
            lines += open(os.path.join(BASE, 'build-list', name), encoding='utf-8').readlines()
    for line in lines:
        entry = line.split('#')[0].strip().rstrip('/')
        if not entry:
            continue
        full = os.path.join(JAVA, entry)
        if os.path.isdir(full):
            for root, _, names in os.walk(full):
                files += [os.path.relpath(os.path.join(root, n), JAVA) for n in names if n.endswith(('.java', '.kt'))]
        elif os.path.isfile(full):
            files.append(entry)
        else:
            raise SystemExit('build-list names a missing path: ' + entry)
    files = sorted(set(files))
    pieces = [f for f in files if re.search(r'(^|/)R(\$\w+)?\.java$|\.2\.java$', f)]
    if pieces:
        raise SystemExit('R pieces and .2 pieces stay out of the build: %s' % pieces)
    return files


def main():
    files = listed()
    java = ''.join('                <include>%s</include>\n' % f for f in files if f.endswith('.java'))
    java = java or '                <include>nothing-listed-yet</include>\n'  # an empty list means all
    kotlin = ''.join('                <dir>${project.basedir}/src/main/java/%s</dir>\n' % f for f in files)
    pom_path = os.path.join(BASE, 'pom.xml')
    pom = open(pom_path, encoding='utf-8').read()
    for key, body in (('java', java), ('kotlin', kotlin)):
        pom = re.sub(r'(<!-- build-list:%s begin[^>]*-->\n).*?( *<!-- build-list:%s end -->)' % (key, key),
                     lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
    open(pom_path, 'w', encoding='utf-8').write(pom)
    print('build list: %d files' % len(files))


if __name__ == '__main__':
    main()
